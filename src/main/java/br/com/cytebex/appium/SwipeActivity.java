/*
 * Builds a screen of swipeable pages, one per Content value, and lets a spinner pick which page
 * transformer animates the swipe. The enum supplies the page count, colors and texts. The
 * anonymous PagerAdapter inflates one page per index and tags it with that index. onCreate wires
 * the views and installs the first transformer. Every transformer change, whether from onCreate or
 * from the spinner listener, goes through setTransformer, which reattaches the same adapter so the
 * pages are rebuilt before the new transformer touches them.
 */
package br.com.cytebex.appium;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.cytebex.appium.transformers.BasePageTransformer;
import br.com.cytebex.appium.transformers.ColorTransformer;
import br.com.cytebex.appium.transformers.CubeTransformer;
import br.com.cytebex.appium.transformers.DefaultTransformer;
import br.com.cytebex.appium.transformers.DownTransformer;
import br.com.cytebex.appium.transformers.RotationTransformer;
import br.com.cytebex.appium.transformers.TextSwitchColorTransformer;
import br.com.cytebex.appium.transformers.TextSwitchTransformer;
import br.com.cytebex.appium.transformers.TextTransformer;
import br.com.cytebex.appium.transformers.UpTransformer;

/**
 * Muestra una página por cada Content en un ViewPager; el Spinner de arriba elige el
 * Transformer que anima el deslizamiento entre páginas.
 */
public class SwipeActivity extends Activity implements AdapterView.OnItemSelectedListener {

    /**
     * Las páginas, en su orden, cada una con su color y su texto.
     */
    public enum Content {
        RED(0xFFC62828, R.string.content_red),
        GREEN(0xFF2E7D32, R.string.content_green),
        BLUE(0xFF1565C0, R.string.content_blue);

        /**
         * ARGB color for the page background, exactly as passed to the constructor.
         */
        private final int color;
        /**
         * A string resource id handed to TextView.setText, not the text itself.
         */
        private final int text;

        Content(int color, int text) {
            this.color = color;
            this.text = text;
        }

        public int getColor() {
            return color;
        }

        public int getText() {
            return text;
        }
    }

    private final PagerAdapter adapter = new PagerAdapter() {

        @Override
        public int getCount() {
            // The page count follows the enum, so adding a constant adds a page with no other
            // change here.
            return Content.values().length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With attachToRoot false the call returns the page rather than the container, which
            // the tag, addView and the returned key all need.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.page, container, false);
            TextView content = page.findViewById(R.id.contentTextView);
            content.setText(Content.values()[position].getText());
            /*
            BasePageTransformer lee el índice de la página en su tag.
             */
            page.setTag(position);
            // The pager shows only what the adapter adds, and destroyItem removes this same view
            // when the page leaves the pager's kept window.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe);

        viewPager = findViewById(R.id.viewPager);

        // The array order is the spinner order, and index 0 is the starting transformer. The
        // spinner shows each element's toString.
        BasePageTransformer[] transformers = {
                new DefaultTransformer(),
                new ColorTransformer(),
                new CubeTransformer(),
                new DownTransformer(),
                new RotationTransformer(),
                new TextSwitchColorTransformer(),
                new TextSwitchTransformer(),
                new TextTransformer(),
                new UpTransformer()
        };
        ArrayAdapter<BasePageTransformer> transformerAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, transformers);
        transformerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner spinner = findViewById(R.id.transformerSpinner);
        spinner.setAdapter(transformerAdapter);
        spinner.setOnItemSelectedListener(this);

        /*
        El primer Transformer rige antes del primer layout del ViewPager, para que la primera
        página abra con su color.
         */
        setTransformer(transformers[0]);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's adapter holds the transformers themselves, so the selected item is cast
        // straight back.
        setTransformer((BasePageTransformer) parent.getItemAtPosition(position));
    }

    /**
     * Leaves the current transformer in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * setPageTransformer no borra lo que el Transformer anterior puso en las páginas, así que
     * éstas se rehacen volviendo a poner el adapter; la página visible se mantiene.
     */
    private void setTransformer(BasePageTransformer transformer) {
        // setAdapter returns the pager to page 0, so the visible index is read first. Before any
        // adapter is set, as on the call from onCreate, it is 0.
        int currentItem = viewPager.getCurrentItem();
        // false keeps the children drawn in their normal order.
        viewPager.setPageTransformer(false, transformer);
        viewPager.setAdapter(adapter);
        // false jumps to the saved page without a scroll animation.
        viewPager.setCurrentItem(currentItem, false);
    }
}
