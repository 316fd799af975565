package br.com.cytebex.appium.transformers;

import android.view.View;

/**
 * Este Transformer permite realizar una animación como un cubo al realizar transiciones entre páginas.
 * El punto pivote es el extremo del Shape.
 */
public class CubeTransformer extends DefaultTransformer {

    /**
     * At position ±1 the page reaches ±90 degrees and is seen edge-on.
     */
    public static final float MAX_ROTATION = 90f;


    @Override
    public void transformPage(View page, int pageIndex, float position) {
        /*
        NOTA: super.transformPage se deja este método ya que este permite hacer el cambio de color
         */
        super.transformPage(page, pageIndex, position);

        // The background color is already set by super; this branch only adds rotation.
        if (inRange(position)) {
            if (isRightPage(position)) {
                // At position 0.5 the page turns 45 degrees around its left edge.
                float rotation = MAX_ROTATION * position;
                /*
                setPivotX(float pivotX) sirve para indicar al método x qué parte del Shape será el pivote para animar,
                en este caso 0 se refiere al extremo izquierdo del Shape.
                 */
                page.setPivotX(0);
                /*
                setRotationY(float rotationY) rota el shape en el margen y de sí mismo.
                 */
                page.setRotationY(rotation);
            } else if (isLeftPage(position)) {
                // Position is negative here, so the rotation is too: -0.5 gives -45 degrees around
                // the right edge.
                float rotation = MAX_ROTATION * position;
                /*
                Este método sirve para indicar al método setPivotX() qué parte
                del Shape será el pivote para animar, en este caso "page.getWidth()" se refiere al extremo derecho del Shape.
                 */
                page.setPivotX(page.getWidth());
                /*
                setRotationY(float rotationY) rota el shape en el margen y de sí mismo.
                 */
                page.setRotationY(rotation);
            } else {
                /*
                Debemos de resetear este valor, ya que de otro modo el Shape estaría en una rotación incorrecta.
                 */
                page.setRotationY(0);
            }

        } else {
            /*
            Debemos de resetear este valor, ya que de otro modo el Shape estaría en una rotación incorrecta.
             */
            page.setRotationY(0);
        }
    }
}
