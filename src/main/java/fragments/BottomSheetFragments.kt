package fragments

import androidx.fragment.app.Fragment
import ru.lanlalix.features.departments.map.bottom.DepartmentBottomFragment
import ru.lanlalix.recipient.R

/**
 * The department detail sheet hosted as a child fragment of this map screen at `bottomSheetFragment`,
 * or null when this screen's layout holds none. A fragment of another type there is a wiring fault
 * and throws ClassCastException.
 */
fun Fragment.findBottomSheetFragment(): DepartmentBottomFragment? =
    childFragmentManager.findFragmentById(R.id.bottomSheetFragment) as DepartmentBottomFragment?
