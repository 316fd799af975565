/*
 * Drives SwipeActivity under Robolectric with fake drags and checks paging, the spinner's contents
 * and what each transformer writes to the pages in view. Each test gets a fresh activity from
 * start(), picks a transformer through the spinner with choose(), then either swipes and releases
 * (swipe) or holds a quarter drag (dragQuarter) and reads page properties. Pages are found by the
 * integer tag the adapter sets, and colors are read from ColorDrawable backgrounds, so every check
 * depends on that tag and that background type.
 */
package br.com.cytebex.appium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import br.com.cytebex.appium.SwipeActivity.Content;
import br.com.cytebex.appium.transformers.BasePageTransformer;

/**
 * Los tests de cada Transformer arrastran la primera página un cuarto de su ancho: la
 * página 0 queda en la posición -0.25 y la página 1 en 0.75.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeActivityTest {

    private static final int RED = Content.RED.getColor();
    private static final int GREEN = Content.GREEN.getColor();
    /**
     * RED y GREEN mezclados: 0.75 de RED y 0.25 de GREEN, canal por canal.
     */
    private static final int BLENDED = Color.rgb(160, 61, 42);

    private SwipeActivity activity;
    private ViewPager viewPager;
    private float width;
    private float height;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(SwipeActivity.class).setup().get();
        viewPager = activity.findViewById(R.id.viewPager);
        // Read after setup(), once the pager is laid out. Every drag distance and expected offset
        // below is a fraction of these.
        width = viewPager.getWidth();
        height = viewPager.getHeight();
    }

    @Test
    public void startsOnFirstPageWithItsColorAndText() {
        assertEquals(0, viewPager.getCurrentItem());
        assertEquals(RED, color(page(0)));
        assertEquals(activity.getString(R.string.content_red), text(page(0)).getText().toString());
    }

    @Test
    public void dragMovesOnePageAndBack() {
        int pages = Content.values().length;
        for (int i = 1; i < pages; i++) {
            // 0.6 of the width passes the halfway point, so each release settles on the next page.
            // With three pages the loop ends on index 2.
            swipe(-width * 0.6f);
            assertEquals(i, viewPager.getCurrentItem());
        }
        // The last page has no page to its right, so the pager stays put, and the swipe back then
        // lands on pages - 2.
        swipe(-width * 0.6f);
        assertEquals(pages - 1, viewPager.getCurrentItem());
        swipe(width * 0.6f);
        assertEquals(pages - 2, viewPager.getCurrentItem());
    }

    @Test
    public void chosenTransformerShowsAloneAfterAnother() {
        Spinner spinner = activity.findViewById(R.id.transformerSpinner);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // The names come from each transformer's toString and must follow the array order in
            // onCreate.
            names.add(spinner.getItemAtPosition(i).toString());
        }
        assertEquals(Arrays.asList("DefaultTransformer", "ColorTransformer", "CubeTransformer",
                "DownTransformer", "RotationTransformer", "TextSwitchColorTransformer",
                "TextSwitchTransformer", "TextTransformer", "UpTransformer"), names);

        // Cube rotates the pages, and switching to Default rebuilds them. The checks below expect
        // no leftover rotation and expect the saved index 1 to survive the switch.
        choose("CubeTransformer");
        swipe(-width * 0.6f);
        choose("DefaultTransformer");
        assertEquals(1, viewPager.getCurrentItem());
        viewPager.beginFakeDrag();
        // A positive drag moves toward page 0, so pages 0 and 1 are both in view. Every attached
        // child is checked, including any offscreen one.
        viewPager.fakeDragBy(width / 4);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            assertEquals(0f, page.getRotationY(), 0f);
            assertEquals(Content.values()[(int) page.getTag()].getColor(), color(page));
        }
    }

    @Test
    public void defaultGivesEachPageItsColor() {
        choose("DefaultTransformer");
        dragQuarter();
        assertEquals(RED, color(page(0)));
        assertEquals(GREEN, color(page(1)));
    }

    @Test
    public void colorBlendsWithOffset() {
        choose("ColorTransformer");
        dragQuarter();
        assertEquals(BLENDED, color(page(0)));
        assertEquals(BLENDED, color(page(1)));
    }

    @Test
    public void cubeTurnsPagesOnYAroundTheirEdges() {
        choose("CubeTransformer");
        dragQuarter();
        // Page 0 sits at -0.25 and page 1 at 0.75, and the expected angles are position × 90:
        // -22.5 and 67.5. Each page pivots on the edge it shares with the other.
        assertEquals(-22.5f, page(0).getRotationY(), 0.01f);
        assertEquals(width, page(0).getPivotX(), 0f);
        assertEquals(67.5f, page(1).getRotationY(), 0.01f);
        assertEquals(0f, page(1).getPivotX(), 0f);
    }

    @Test
    public void downSlidesPagesDown() {
        choose("DownTransformer");
        dragQuarter();
        // The expected offsets are |position| × height: a quarter of the height for page 0 and
        // three quarters for page 1.
        assertEquals(height / 4, page(0).getTranslationY(), 0.01f);
        assertEquals(height * 3 / 4, page(1).getTranslationY(), 0.01f);
    }

    @Test
    public void rotationTipsPagesAroundTheirTopCorners() {
        choose("RotationTransformer");
        dragQuarter();
        // The expected angles are -position × 90, the opposite sign to the cube's.
        assertEquals(22.5f, page(0).getRotation(), 0.01f);
        assertEquals(width, page(0).getPivotX(), 0f);
        assertEquals(0f, page(0).getPivotY(), 0f);
        assertEquals(-67.5f, page(1).getRotation(), 0.01f);
        assertEquals(0f, page(1).getPivotX(), 0f);
    }

    @Test
    public void textSwitchColorBlendsAndSlidesTextAgainstPage() {
        choose("TextSwitchColorTransformer");
        dragQuarter();
        assertEquals(BLENDED, color(page(0)));
        assertEquals(BLENDED, color(page(1)));
        // The expected text offsets are -position × width: +width/4 for page 0 and -3·width/4 for
        // page 1.
        assertEquals(width / 4, text(page(0)).getTranslationX(), 0.01f);
        assertEquals(-width * 3 / 4, text(page(1)).getTranslationX(), 0.01f);
    }

    @Test
    public void textSwitchSlidesTextAgainstPage() {
        choose("TextSwitchTransformer");
        dragQuarter();
        assertEquals(width / 4, text(page(0)).getTranslationX(), 0.01f);
        assertEquals(-width * 3 / 4, text(page(1)).getTranslationX(), 0.01f);
    }

    @Test
    public void textSlidesWithPageAndFades() {
        choose("TextTransformer");
        dragQuarter();
        // Page 0's text is expected at position × width / 2 = -width/8 with half alpha. Page 1's
        // text, at 3·width/8, is expected to be fully transparent.
        assertEquals(-width / 8, text(page(0)).getTranslationX(), 0.01f);
        assertEquals(0.5f, text(page(0)).getAlpha(), 0.01f);
        assertEquals(width * 3 / 8, text(page(1)).getTranslationX(), 0.01f);
        assertEquals(0f, text(page(1)).getAlpha(), 0f);
    }

    @Test
    public void upSlidesPagesUp() {
        choose("UpTransformer");
        dragQuarter();
        assertEquals(-height / 4, page(0).getTranslationY(), 0.01f);
        assertEquals(-height * 3 / 4, page(1).getTranslationY(), 0.01f);
    }

    @Test
    public void rangeIncludesItsBoundsAndNoSideAtZero() {
        // Both ±1 count as in range, and position 0 is neither the left nor the right page.
        assertTrue(BasePageTransformer.inRange(1f));
        assertTrue(BasePageTransformer.inRange(-1f));
        assertFalse(BasePageTransformer.inRange(1.01f));
        assertFalse(BasePageTransformer.inRange(-1.01f));
        assertFalse(BasePageTransformer.isLeftPage(0f));
        assertFalse(BasePageTransformer.isRightPage(0f));
    }

    @Test
    public void outsideRangeResetsWhatTheTransformerSet() {
        for (String name : new String[]{"ColorTransformer", "CubeTransformer", "DownTransformer",
                "TextTransformer", "TextSwitchTransformer"}) {
            // Calls start() again so each transformer begins from a fresh activity on page 0.
            start();
            choose(name);
            // Page 0 stands at -1, then at -1.25.
            swipe(-width * 0.6f);
            dragQuarter();
            // Page 0 is still attached at -1.25 because the pager keeps one offscreen page on each
            // side by default.
            View page = page(0);
            // Outside [-1, 1] each listed transformer is expected to restore the page's own color,
            // zero rotation and translation, and the text's zero offset and full alpha.
            assertEquals(name, RED, color(page));
            assertEquals(name, 0f, page.getRotationY(), 0f);
            assertEquals(name, 0f, page.getTranslationY(), 0f);
            assertEquals(name, 0f, text(page).getTranslationX(), 0f);
            assertEquals(name, 1f, text(page).getAlpha(), 0f);
        }
    }

    /**
     * Elige el Transformer por su nombre en el Spinner, como lo haría el usuario.
     */
    private void choose(String name) {
        Spinner spinner = activity.findViewById(R.id.transformerSpinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(name)) {
                spinner.setSelection(i);
            }
        }
        // setSelection delivers onItemSelected through the main looper. Idling it lets the
        // listener, and its adapter reset, run before the test drags.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    private void dragQuarter() {
        viewPager.beginFakeDrag();
        // A negative drag moves the content left, toward the next page. The drag is never ended,
        // so the positions stay at -0.25 and 0.75 while the test reads them.
        viewPager.fakeDragBy(-width / 4);
    }

    /**
     * Arrastra y suelta; el ViewPager se asienta con su Scroller, cuadro a cuadro.
     */
    private void swipe(float px) {
        viewPager.beginFakeDrag();
        viewPager.fakeDragBy(px);
        viewPager.endFakeDrag();
        // 60 frames of 16 ms give the settle about a second of simulated time, and computeScroll
        // moves the pager along its Scroller on each frame.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            viewPager.computeScroll();
        }
    }

    private View page(int index) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            // Tags are boxed Integers set by the adapter, so equals against the autoboxed index
            // matches. A page outside the pager's attached window ends in the AssertionError.
            if (viewPager.getChildAt(i).getTag().equals(index)) {
                return viewPager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static int color(View page) {
        // Throws ClassCastException if the background is anything other than a ColorDrawable.
        return ((ColorDrawable) page.getBackground()).getColor();
    }

    private static TextView text(View page) {
        return page.findViewById(R.id.contentTextView);
    }
}
