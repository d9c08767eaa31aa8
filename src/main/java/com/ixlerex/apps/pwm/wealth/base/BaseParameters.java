/*
 * Fills the annotated fields of a subclass with parameter values taken from a fragment, activity
 * or fragment activity. Each protected bind overload wraps its host in a ParameterHolder, and the
 * private bind walks the subclass's own fields by reflection. For every field marked with
 * Parameter it reads the key and the typed default from the annotation, then asks the holder for
 * the value. The holder forwards the request to whichever host it was built with.
 */
package com.ixlerex.apps.pwm.wealth.base;

import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

public class BaseParameters
{
    protected void bind(BaseFragment<?, ?> fragment)
    {
        bind(new ParameterHolder(fragment));
    }

    protected void bind(BaseActivity<?, ?, ?> activity)
    {
        bind(new ParameterHolder(activity));
    }

    protected void bind(BaseFragmentActivity<?, ?, ?> activity)
    {
        bind(new ParameterHolder(activity));
    }

    /**
     * getDeclaredFields covers only fields declared on the runtime class itself, so fields
     * inherited from a parent parameters class are not bound. Any exception while setting a field
     * is logged and the loop moves on, so one failing field does not stop the others.
     */
    private void bind(ParameterHolder holder)
    {
        for (Field field : this.getClass().getDeclaredFields())
        {
            Parameter parameter = field.getAnnotation(Parameter.class);

            if (parameter != null)
            {
                try
                {
                    Class<?> type = field.getType();

                    // The field's declared type chooses the default taken from the annotation. For
                    // example, with a field declared as @Parameter(value = "id", defaultInt = 5)
                    // int id, the holder is asked for "id" with 5 as the default, and setInt
                    // stores the result.
                    if (type.equals(int.class))
                    {
                        field.setInt(this, holder.getParameter(parameter.value(), parameter.defaultInt()));
                    }
                    else if (type.equals(boolean.class))
                    {
                        field.setBoolean(this, holder.getParameter(parameter.value(), parameter.defaultBoolean()));
                    }
                    else if (type.equals(String.class))
                    {
                        field.set(this, holder.getParameter(parameter.value(), parameter.defaultString()));
                    }
                    else
                    {
                        // Any type other than int, boolean or String gets null as the default, so
                        // the field receives whatever the host returns, including null.
                        field.set(this, holder.getParameter(parameter.value(), null));
                    }
                }
                catch (Exception e)
                {
                    Logger.error(e);
                }
            }
        }
    }

    /**
     * Runtime retention is required because getAnnotation reads the annotation by reflection.
     * value is the parameter key, and each default applies only to fields of the matching type.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Parameter
    {
        String value();

        int defaultInt() default 0;

        boolean defaultBoolean() default false;

        String defaultString() default "";
    }

    /**
     * Each constructor sets exactly one host and leaves the other two null. getParameter checks
     * fragment, then activity, then fragment activity, and returns null when the one host it was
     * given was itself null.
     */
    public static class ParameterHolder
    {
        private BaseFragment<?, ?> fragment = null;
        private BaseFragmentActivity<?, ?, ?> fragmentActivity = null;
        private BaseActivity<?, ?, ?> activity = null;

        public ParameterHolder(BaseActivity<?, ?, ?> activity)
        {
            this.activity = activity;
        }

        public ParameterHolder(BaseFragmentActivity<?, ?, ?> fragmentActivity)
        {
            this.fragmentActivity = fragmentActivity;
        }

        public ParameterHolder(BaseFragment<?, ?> fragment)
        {
            this.fragment = fragment;
        }

        protected <T> T getParameter(String parameterCode, T defaultValue)
        {
            if (this.fragment != null)
            {
                return this.fragment.getParameter(parameterCode, defaultValue);
            }
            else if (this.activity != null)
            {
                return this.activity.getParameter(parameterCode, defaultValue);
            }
            else if (this.fragmentActivity != null)
            {
                return this.fragmentActivity.getParameter(parameterCode, defaultValue);
            }
            else
            {
                return null;
            }
        }
    }
}
