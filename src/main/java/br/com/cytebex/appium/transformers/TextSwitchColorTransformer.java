package br.com.cytebex.appium.transformers;

import android.view.View;

import br.com.cytebex.appium.R;

/**
 * Realiza la transición de color de shape en base al orden de las pages.
 * En este caso mezcla los colores en función del offset.
 * Adicionalmente también permite el intercambio de desplezar el valor del
 * TextView de salida más rápido que el del TextView de entrada.
 */
public class TextSwitchColorTransformer extends DefaultTransformer {

    private static final ColorTransformer COLOR_TRANSFORMER = new ColorTransformer();

    @Override
    public void transformPage(View page, int pageIndex, float position) {
        super.transformPage(page, pageIndex, position);

        // This runs after super, so the blended color replaces the plain page color set there.
        COLOR_TRANSFORMER.transformPage(page, pageIndex, position);

        // Every page layout must contain contentTextView, or the translation calls below run on
        // null.
        View content = page.findViewById(R.id.contentTextView);

        if (inRange(position)) {
            if (position != 0) {
                // The text moves against the page offset: at 0.5 on a 400px page it shifts 200px
                // left.
                float translX = page.getWidth() * position;
                content.setTranslationX(-translX);
            } else {
                content.setTranslationX(0);
            }
        } else {
            content.setTranslationX(0);
        }
    }
}
