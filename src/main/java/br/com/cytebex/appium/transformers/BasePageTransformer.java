/*
 * Reads each page's index from its view tag and forwards it with the scroll position to
 * subclasses, plus helpers classifying positions as within one page, left or right.
 */
package br.com.cytebex.appium.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    public static boolean inRange(float position) {
        return position <= 1 && position >= -1;
    }

    public static boolean isLeftPage(float position) {
        return position < 0;
    }

    public static boolean isRightPage(float position) {
        return position > 0;
    }

    @Override
    public void transformPage(View page, float position) {
        // The tag must hold an Integer; a null or other type throws here.
        int pageIndex = (int) page.getTag();

        transformPage(page, pageIndex, position);
    }

    protected abstract void transformPage(View page, int pageIndex, float position);

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
