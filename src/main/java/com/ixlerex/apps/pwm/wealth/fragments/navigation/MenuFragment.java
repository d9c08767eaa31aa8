package com.ixlerex.apps.pwm.wealth.fragments.navigation;

import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.menu.MenuView;

import java.util.List;

public abstract class MenuFragment<T> extends BaseFragment<MenuView<T>, BaseParameters> implements MenuView.MenuViewObserver<T>
{
    protected void loadMenu(List<T> items)
    {
        view.initialize(getContext(), this, items);
    }

    @Override
    protected MenuView<T> viewInstance()
    {
        return new MenuView<>(this);
    }
}
