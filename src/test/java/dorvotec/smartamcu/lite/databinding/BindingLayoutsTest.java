/*
 * Inflates every layout that the data-binding mapper knows, through its binding class, and asserts
 * that every public view and included binding field is filled in. It walks R.layout with
 * reflection and keeps a layout only when the mapper maps its "layout/<name>_0" tag to that
 * layout's id. It then derives the binding class name from the layout name and calls its static
 * inflate method. The final count fixes how many such layouts the app has.
 */
package dorvotec.smartamcu.lite.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.DataBinderMapperImpl;
import dorvotec.smartamcu.lite.R;

/**
 * Every layout of the app's data-binding mapper inflates through its binding class, as the app's
 * screens do, with all the views the binding exposes found (also in the bindings it includes).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesWithAllItsViews() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // Wrapping in AppTheme lets theme attributes used by the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(AppHost.app(), R.style.AppTheme));
        List<String> inflated = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            // R.layout fields are static ints, so getInt takes null as its instance.
            int layoutId = layout.getInt(null);
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != layoutId) {
                continue; // not a data-binding layout
            }
            // The binding classes are looked up in this test's own package, by the name
            // bindingName builds.
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + bindingName(layout.getName()));
            ViewDataBinding binding = (ViewDataBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(layout.getName(), binding);
            // inflate returns a generated implementation, so its superclass must be the binding
            // class named after the layout.
            assertSame(layout.getName(), type, binding.getClass().getSuperclass());
            assertAllViews(layout.getName(), binding);
            // with no view model set, the bindings leave the views at their empty state
            binding.executePendingBindings();
            inflated.add(layout.getName());
        }
        // Exactly nine data-binding layouts are expected; adding or removing one changes this
        // count.
        assertEquals(inflated.toString(), 9, inflated.size());
    }

    /** activity_login -> ActivityLoginBinding */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        // For example, "item_farmer_row" splits into item, farmer and row, which become
        // ItemFarmerRowBinding; an empty part from a double underscore would make charAt(0) throw.
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }

    private static void assertAllViews(String where, ViewDataBinding binding) throws IllegalAccessException {
        assertNotNull(where + ".root", binding.getRoot());
        // Walks up from the implementation class, so fields declared on the abstract binding class
        // are checked too.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only public instance fields are checked; these are the view references and
                // included bindings.
                if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(binding);
                assertNotNull(where + "." + field.getName(), value);
                if (value instanceof ViewDataBinding) {
                    // An included layout's binding is checked the same way, with its field name
                    // added to the message path.
                    assertAllViews(where + "." + field.getName(), (ViewDataBinding) value);
                }
            }
        }
    }
}
