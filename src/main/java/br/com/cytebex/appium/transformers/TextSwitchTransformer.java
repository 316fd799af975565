package br.com.cytebex.appium.transformers;

import android.view.View;

import br.com.cytebex.appium.R;

/**
 * Este Transformer permite intercambiar la forma en que se deslizan los TextView,
 * esto lo logramos cambiando el signo del "pageTransformer", agregando
 * un "-" al resultado de set translationX.
 */
public class TextSwitchTransformer extends DefaultTransformer {

    @Override
    public void transformPage(View page, int pageIndex, float position) {
        // The page color comes from super. Only the text position changes here.
        super.transformPage(page, pageIndex, position);

        /*
        Obtenemos el TextView para aplicar transformaciones
         */
        View content = page.findViewById(R.id.contentTextView);

        /*
        Aplicamos transformaciones de animación (deslizar)
         */
        if (inRange(position)) {
            if (position != 0) {
                // At position -0.25 on a 400px page, translX is -100 and the text moves 100px
                // right.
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
