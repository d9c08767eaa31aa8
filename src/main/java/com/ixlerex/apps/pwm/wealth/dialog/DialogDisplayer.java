/*
 * Gives dialogs string lookup by id and the fragment manager that hosts them.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import androidx.fragment.app.FragmentManager;

public interface DialogDisplayer
{
    String dialogString(int id);
    FragmentManager dialogFragmentManager();
}
