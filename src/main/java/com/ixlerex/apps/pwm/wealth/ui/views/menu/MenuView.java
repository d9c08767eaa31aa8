/*
 * Generic menu screen. The constructor ties the menu layout and an empty ViewContainer to the base
 * view. Later, initialize fills the bound list with a MenuAdapter over the given options and
 * passes each click on to an observer.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.menu;

import android.content.Context;
import android.widget.ListView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.menu.MenuAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

import java.util.List;

public class MenuView<T> extends BaseView<MenuView.MenuViewObserver<T>, MenuView.ViewContainer>
{
    public MenuView(MenuViewObserver<T> observer)
    {
        super(R.layout.screen_menu, observer, new ViewContainer());
    }

    public void initialize(Context context, MenuViewObserver<T> observer, List<T> menuOptions)
    {
        MenuAdapter<T> adapter = new MenuAdapter<>(context, menuOptions);

        ui.list.setAdapter(adapter);
        // The clicked item is read back from the adapter by position and cast unchecked to T. The
        // click goes to the observer passed to initialize, which need not be the one given to the
        // constructor.
        ui.list.setOnItemClickListener(((parent, view, position, id) -> observer.onItemSelected((T) parent.getItemAtPosition(position), position)));
    }

    public interface MenuViewObserver<T>
    {
        void onItemSelected(T item, int returnPosition);
    }

    public static class ViewContainer
    {
        @BindView(R.id.menu_list)
        public ListView list;
    }
}
