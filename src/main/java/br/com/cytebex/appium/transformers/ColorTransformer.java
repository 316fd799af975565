package br.com.cytebex.appium.transformers;

import android.graphics.Color;
import android.view.View;

import br.com.cytebex.appium.SwipeActivity;

/**
 * Realiza la transición de color de shape en base al orden de las pages.
 * En este caso mezcla los colores en función del offset.
 */
public class ColorTransformer extends BasePageTransformer {

    /**
     * Mezcla 2 colores en base al ratio recibido y el opuesto.
     * r = ratio y o = opuesto de r; cada canal resulta de r*c1 + o*c2.
     * E.g c1 = 0xFF000000; c2 = 0xFFFFFFFF; ratio = 0.8f
     * canal = 0.8f*0x00 + 0.2f*0xFF
     */
    private static int blendColors(int color1, int color2, float ratio) {
        // A ratio of 1 gives color1's channels and 0 gives color2's. The float channels are
        // truncated by the int casts, and Color.rgb always returns an opaque color, so any alpha
        // is dropped.
        final float inverseRatio = 1f - ratio;

        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);

        return Color.rgb((int) r, (int) g, (int) b);
    }

    @Override
    public void transformPage(View page, int pageIndex, float offset) {
        if (inRange(offset)) {

            if (isRightPage(offset)) {
                // A positive offset puts this page to the right of the current one, so it blends
                // with the entry before it. This needs pageIndex >= 1.
                int leftIndex = pageIndex - 1;
                int rightIndex = pageIndex;

                int leftColor = SwipeActivity.Content.values()[leftIndex].getColor();
                int rightColor = SwipeActivity.Content.values()[rightIndex].getColor();

                // At offset 0.25 the left color weighs 0.25 and this page's own color 0.75.
                int composedColor = blendColors(leftColor, rightColor, offset);

                page.setBackgroundColor(composedColor);
            } else if (isLeftPage(offset)) {

                int leftIndex = pageIndex;
                int rightIndex = pageIndex + 1;

                int leftColor = SwipeActivity.Content.values()[leftIndex].getColor();
                int rightColor = SwipeActivity.Content.values()[rightIndex].getColor();

                // At offset -0.25, reverseOffset is 0.75, so this page's color weighs 0.75 and the
                // next entry's 0.25. This needs a following entry in Content.
                float reverseOffset = 1f - Math.abs(offset);
                int composedColor = blendColors(leftColor, rightColor, reverseOffset);

                page.setBackgroundColor(composedColor);
            } else {
                page.setBackgroundColor(SwipeActivity.Content.values()[pageIndex].getColor());
            }

        } else {
            page.setBackgroundColor(SwipeActivity.Content.values()[pageIndex].getColor());
        }
    }
}
