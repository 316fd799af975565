package br.com.cytebex.appium.transformers;

import android.view.View;

import br.com.cytebex.appium.R;

/**
 * Este Transformer permite aplicar transiciones al TextView incluídos en las páginas.
 */
public class TextTransformer extends DefaultTransformer {

    @Override
    public void transformPage(View page, int pageIndex, float position) {
        super.transformPage(page, pageIndex, position);

        /*
        Obtenemos el TextView para aplicar transformaciones
         */
        View content = page.findViewById(R.id.contentTextView);
        /*
        Calculamos el tamaño máximo número de píxeles a mover el TextView.
        Movemos el TextView en la mitad del tamaño de la página. El número
        máximo se desplaza es: abs(position) == 1.
         */
        float halfPageWidth = page.getWidth() / 2f;

        /*
        Aplicamos transformaciones de animación (deslizar)
         */
        if (inRange(position)) {
            if (position != 0) {
                // The shift has the same sign as position: at 0.5 on a 400px page it is 100px.
                float translX = halfPageWidth * position;
                content.setTranslationX(translX);

                /*
                Disminuimos el alpha mientras la página se desplaza; a partir de la
                mitad del desplazamiento el TextView queda oculto.
                 */
                if (Math.abs(position) < 0.5) {
                    // Alpha falls linearly: position 0.25 gives 0.5, and it reaches 0 at 0.5.
                    float alpha = 1 - Math.abs(2 * position);
                    content.setAlpha(alpha);
                } else {
                    content.setAlpha(0);
                }

            } else {
                /*
                Si al terminar de "deslizar" la página el TextView permanece fuera de posición
                hacemos que se refresque su posición al centro (eje X)
                 */
                content.setTranslationX(0);
                content.setAlpha(1);
            }
        } else {
            // Both translation and alpha are reset, so a page scrolled out of range shows its text
            // whole and centred.
            content.setTranslationX(0);
            content.setAlpha(1);
        }
    }
}
