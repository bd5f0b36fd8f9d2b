/*
 * Shows a read-only list of working hours that arrives through navigation arguments. The list is
 * read from WorkingHoursFragmentArgs, not from the injected view model, and is given to
 * WorkingHoursAdapter once the view exists. The toolbar's left icon pops the back stack. binding
 * reads the fragment's view, so it is only used from onViewCreated on.
 */
package ru.lanlalix.features.departments.workinghours

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.presentation.BaseLoadingFragment
import by.kirich1409.viewbindingdelegate.viewBinding

import features.workinghours.WorkingHoursAdapter
import features.workinghours.WorkingHoursFragmentArgs
import features.workinghours.WorkingHoursDependencies as WorkingHoursViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.lanlalix.databinding.FragmentWorkingHoursBinding
import ru.lanlalix.recipient.R

class WorkingHoursFragment : BaseLoadingFragment<WorkingHoursViewModel>() {

    override val layoutId: Int = R.layout.fragment_working_hours

    override val viewModel: WorkingHoursViewModel by viewModel()

    private val binding by viewBinding(FragmentWorkingHoursBinding::bind)

    /**
     * Navigation arguments; only their workingHours list is read, in onViewCreated.
     */
    private val workingHoursViewModel by navArgs<WorkingHoursFragmentArgs>()

    private val adapter by lazy {
        WorkingHoursAdapter(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnLeftIconClickListener {
            findNavController().popBackStack()
        }

        val rvDepartments = binding.workingHoursList
        rvDepartments.layoutManager = LinearLayoutManager(rvDepartments.context)
        rvDepartments.adapter = adapter
        // The adapter receives its data only here, once each time the view is created.
        adapter.submitList(workingHoursViewModel.workingHours.toList())
    }

}
