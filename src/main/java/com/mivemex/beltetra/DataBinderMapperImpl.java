/*
 * Resolves which binding class to build for an inflated layout, keyed by the layout's resource id
 * and checked against the root view's tag. The static block fills LAYOUT_ID_MAP from resource ids
 * to the local LAYOUT_ constants, then derives LAYOUT_TAGS from it so getLayoutId can map a tag
 * string back to a resource id. getDataBinder looks the resource id up, requires the root tag to
 * read "layout/<name>_0" for that layout, and constructs the matching binding around the view.
 * convertBrIdToString turns variable ids into names, and collectDependencies hands back the
 * baseAdapters mapper as the one dependency.
 */
package com.mivemex.beltetra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TestItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 14 with no gaps, and id n names LAYOUT_NAMES[n - 1]. Adding a layout
     * therefore needs a new constant, a name in that slot, a put in the static block and a switch
     * case.
     */
    private static final int LAYOUT_ACTIVITYDRAWCATEGORYSCREEN = 1;
    private static final int LAYOUT_ACTIVITYDRAWINGLISTSCREEN = 2;
    private static final int LAYOUT_ACTIVITYHELPSCREEN = 3;
    private static final int LAYOUT_ACTIVITYMAINSCREEN = 4;
    private static final int LAYOUT_ACTIVITYPERMISSIONSCREEN = 5;
    private static final int LAYOUT_ACTIVITYSETTINGSCREEN = 6;
    private static final int LAYOUT_ACTIVITYSKETCHCAMERASCREEN = 7;
    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 8;
    private static final int LAYOUT_ACTIVITYTUTORIALSCREEN = 9;
    private static final int LAYOUT_ITEMCATEGORY = 10;
    private static final int LAYOUT_ITEMDRAWLIST = 11;
    private static final int LAYOUT_ITEMDRAWSTEPCATEGORY = 12;
    private static final int LAYOUT_ITEMHEADERCATEGORY = 13;
    private static final int LAYOUT_LAYOUTITEMTEST = 14;

    // Layout names in LAYOUT_ constant order, and the root tag of each mapped layout -> layout id.
    private static final String[] LAYOUT_NAMES = {"activity_draw_category_screen",
            "activity_drawing_list_screen", "activity_help_screen", "activity_main_screen",
            "activity_permission_screen", "activity_setting_screen", "activity_sketch_camera_screen",
            "activity_splash_screen", "activity_tutorial_screen", "item_category", "item_draw_list",
            "item_draw_step_category", "item_header_category", "layout_item_test"};
    /**
     * Filled once in the static block, mapping a root tag such as "layout/item_category_0" to
     * R.layout.item_category; only getLayoutId reads it.
     */
    private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>();

    // Binding variable ids: 1 = model, 2 = viewModel (0 stands for every variable).
    private static final String[] BR_NAMES = {"_all", "model", "viewModel"};

    /**
     * Sized to the 14 entries put below. Each put uses the literal that equals the matching
     * LAYOUT_ constant, so the two lists must change together or the switch in getDataBinder()
     * will miss.
     */
    public static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(14);

    static {
        LAYOUT_ID_MAP.put(R.layout.activity_draw_category_screen, 1);
        LAYOUT_ID_MAP.put(R.layout.activity_drawing_list_screen, 2);
        LAYOUT_ID_MAP.put(R.layout.activity_help_screen, 3);
        LAYOUT_ID_MAP.put(R.layout.activity_main_screen, 4);
        LAYOUT_ID_MAP.put(R.layout.activity_permission_screen, 5);
        LAYOUT_ID_MAP.put(R.layout.activity_setting_screen, 6);
        LAYOUT_ID_MAP.put(R.layout.activity_sketch_camera_screen, 7);
        LAYOUT_ID_MAP.put(R.layout.activity_splash_screen, 8);
        LAYOUT_ID_MAP.put(R.layout.activity_tutorial_screen, 9);
        LAYOUT_ID_MAP.put(R.layout.item_category, 10);
        LAYOUT_ID_MAP.put(R.layout.item_draw_list, 11);
        LAYOUT_ID_MAP.put(R.layout.item_draw_step_category, 12);
        LAYOUT_ID_MAP.put(R.layout.item_header_category, 13);
        LAYOUT_ID_MAP.put(R.layout.layout_item_test, 14);
        // SparseIntArray keeps its keys sorted by resource id, not by put order, so each name is
        // chosen from the entry's value rather than from i.
        for (int i = 0; i < LAYOUT_ID_MAP.size(); i++) {
            int layoutId = LAYOUT_ID_MAP.keyAt(i);
            // Example: an entry with value 10 reads LAYOUT_NAMES[9], which is "item_category", and
            // stores "layout/item_category_0" mapped to that entry's resource id.
            LAYOUT_TAGS.put("layout/" + LAYOUT_NAMES[LAYOUT_ID_MAP.valueAt(i) - 1] + "_0", layoutId);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added.
        ArrayList<DataBinderMapper> collectedDeps = new ArrayList<>(1);
        collectedDeps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return collectedDeps;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and no local id is 0, so a result of 0
        // means this mapper does not know the layout.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is checked before the switch, so an untagged root of a mapped layout throws
            // here rather than reaching its case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string for its layout; any other non-null tag
            // throws IllegalArgumentException naming the layout and the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDRAWCATEGORYSCREEN: {
                    // Example: R.layout.activity_draw_category_screen maps to 1 and lands in this
                    // case. With the tag "layout/activity_draw_category_screen_0" it yields a
                    // MainActivityBinding wrapping the view.
                    if ("layout/activity_draw_category_screen_0".equals(tag)) {
                        return new app.databinding.MainActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_draw_category_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDRAWINGLISTSCREEN: {
                    if ("layout/activity_drawing_list_screen_0".equals(tag)) {
                        return new app.databinding.DrawingListActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_drawing_list_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHELPSCREEN: {
                    if ("layout/activity_help_screen_0".equals(tag)) {
                        return new app.databinding.SplashActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINSCREEN: {
                    if ("layout/activity_main_screen_0".equals(tag)) {
                        return new app.databinding.HomeActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERMISSIONSCREEN: {
                    if ("layout/activity_permission_screen_0".equals(tag)) {
                        return new app.databinding.SettingsActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_permission_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGSCREEN: {
                    if ("layout/activity_setting_screen_0".equals(tag)) {
                        return new app.databinding.SettingsBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSKETCHCAMERASCREEN: {
                    if ("layout/activity_sketch_camera_screen_0".equals(tag)) {
                        return new app.databinding.CameraBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sketch_camera_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASHSCREEN: {
                    if ("layout/activity_splash_screen_0".equals(tag)) {
                        return new app.databinding.LoadingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTUTORIALSCREEN: {
                    if ("layout/activity_tutorial_screen_0".equals(tag)) {
                        return new app.databinding.OnboardingBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tutorial_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORY: {
                    if ("layout/item_category_0".equals(tag)) {
                        return new app.databinding.CategoryItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDRAWLIST: {
                    if ("layout/item_draw_list_0".equals(tag)) {
                        return new app.databinding.ImageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_draw_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDRAWSTEPCATEGORY: {
                    if ("layout/item_draw_step_category_0".equals(tag)) {
                        return new app.databinding.PreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_draw_step_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHEADERCATEGORY: {
                    if ("layout/item_header_category_0".equals(tag)) {
                        return new app.databinding.CardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header_category is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTITEMTEST: {
                    if ("layout/layout_item_test_0".equals(tag)) {
                        return new TestItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_test is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the resource id is absent from LAYOUT_ID_MAP, since every mapped id
        // either returns a binding or throws above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        // Uses the same 0-for-absent rule as the single-view overload.
        if(localizedLayoutId <= 0) {
            return null;
        }
        // Only the first view's tag is read; the rest of the array is not examined.
        final Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // With a non-null first tag the method ends here, so this overload yields null or throws
        // for every input.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from LAYOUT_TAGS both give 0.
        Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Index 0 gives "_all" and 2 gives "viewModel". A negative id, or one at or past 3, gives
        // null instead of throwing.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
