/*
 * Rebuilds a Menu from the list that itemsProvider supplies, turning each entry into an
 * always-shown action item, a group break, or an item added through r.a on API 28 and later.
 */
package app.menu

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.menu.c_2
import app.menu.e_2
import app.menu.r

class MenuPopulator(
    val holder: e_2,
    val itemsProvider: ValueSupplier,
    val sectionsProvider: ValueSupplier,
    val anchorView: View
) {

    fun populateMenu(menu: Menu): Boolean {
        // Returns false and leaves the menu untouched when the supplier yields null; a non-null
        // value of another type fails the cast instead.
        val itemsData = itemsProvider.invoke()
            as p0.c_2? ?: return false

        menu.clear()

        // 菜单项按出现顺序依次编号，分隔符之后的菜单项进入新的分组
        var menuItemOrder = Menu.FIRST
        var menuItemGroup = Menu.FIRST
        itemsData.a.forEach { component ->
            when (component) {
                is p0.d_2 -> {
                    // The id and the order are both the current menuItemOrder, because the postfix
                    // increment runs after the id argument is read; the first item gets id 1 and
                    // order 1, and the counter becomes 2.
                    menu.add(
                            menuItemGroup,
                            menuItemOrder,
                            menuItemOrder++,
                            component.b
                        ).apply {
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                            setOnMenuItemClickListener(c_2(0, component, this@MenuPopulator))
                        }
                }

                is p0.f_2 -> menuItemGroup++

                is p0.h_2 -> if (Build.VERSION.SDK_INT >= 28) {

                    r.a(
                        menu,
                        menuItemOrder++,
                        anchorView.context,
                        component.b,
                        component.c
                    )
                }
            }
        }
        return true
    }
}
