package ru.lanlalix.features.departments.map.bottom

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.departments.map.ViewState
import app.ui.DepartmentDetailFragmentDirections
import com.google.android.material.bottomsheet.BottomSheetBehavior
import departments.bottom.DepartmentBottomViewModel
import departments.bottom.DepartmentChosen
import departments.bottom.OpenDepartmentDetail
import departments.bottom.SheetSlideCallback
import departmentbottom.SheetStateCallback
import extensions.setVisibleIf
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.presentation.BaseLoadingFragment
import ru.lanlalix.databinding.FragmentDeptBottomDetailsBinding
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.viewBinding

class DepartmentBottomFragment : BaseLoadingFragment<DepartmentBottomViewModel>() {

    override val layoutId: Int = R.layout.fragment_dept_bottom_details
    override val viewModel: DepartmentBottomViewModel by viewModel()
    private val binding by viewBinding(FragmentDeptBottomDetailsBinding::bind)

    /**
     * Accessing this before onViewCreated throws.
     */
    lateinit var behavior: BottomSheetBehavior<*>
    var stateHolder: SheetSlideCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvMore.setOnClickListener {
            viewModel.onMoreClick()
        }
        binding.vClose.setOnClickListener {
            viewModel.onCloseClick()
        }
        binding.btnChooseDepartment.setOnClickListener {
            viewModel.onChooseDepartmentClick()
        }

        behavior = BottomSheetBehavior.from(binding.vBottomContainer)
        behavior.isHideable = true
        behavior.skipCollapsed = true
        // The sheet starts hidden until the state supplies a department.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        behavior.addBottomSheetCallback(SheetStateCallback(this))

        // A shown department collapses the sheet to peek height, with its name, address and
        // today's hours; otherwise the sheet hides.
        viewModel.state.observe(viewLifecycleOwner) { department ->
            behavior.setState(
                if ((department as ViewState).showDepartmentView) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HIDDEN
            )
            department.department?.let { detail ->
                binding.tvName.text = detail.name
                binding.tvAddress.text = detail.addressFull
                binding.tvWorking.text = detail.todayWorkingHours
            }
            binding.btnChooseDepartment.setVisibleIf(department.showDepartmentChooseButton)
        }
        // Every event hides the sheet, whatever its content; "more" opens the department's detail,
        // and a return's terminal chosen closes its map, back to the return form. The event is
        // taken off once handled, so the view made again on the way back does not get it again.
        viewModel.events.observe(viewLifecycleOwner,
        ) { event ->
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            if (event is OpenDepartmentDetail) {
                viewModel.events.value = null
                findNavController().navigate(DepartmentDetailFragmentDirections(event.code, event.name))
            } else if (event is DepartmentChosen && event.openedFrom == OpenedFrom.RETURN_ORDER) {
                viewModel.events.value = null
                findNavController().navigateUp()
            }
        }
    }

    override fun showLoading(show: Boolean) {
        binding.vProgressBar.setVisibleIf(show)
    }

    /**
     * The map fragment calls this from its onViewCreated. The value is kept on the view model, not
     * the fragment.
     */
    fun setOpenedFrom(from: OpenedFrom) {
        viewModel.openedFrom = from
    }

    /** Collapses the sheet to its peek height, as a map that selects a department asks. */
    fun collapse() {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }
}
