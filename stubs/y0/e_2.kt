// Stand-in for the minified name y0.e_2 (Role, boxed): a is the int value; real is the Role with
// that value (Role's constructor is private, so it is found among Role's constants; a Role's
// hashCode is its int value).
package y0

import androidx.compose.ui.semantics.Role

class e_2(@JvmField val a: Int) {
    val real: Role
        get() = roles.first { it.hashCode() == a }

    companion object {
        private val roles = listOf(
            Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList
        )

        @JvmStatic
        fun of(role: Role): e_2 = e_2(role.hashCode())
    }
}
