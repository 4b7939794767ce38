package com.zalralix.soft.sf.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.soft.sf.AppTestBase;
import com.zalralix.soft.sf.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J24 and J25: the downloaded products, listed by group and name with a header per group, more rows as the list
 * scrolls, and searched by code or name.
 */
public class ProductsActivityTest extends AppTestBase {

    @Test
    public void listsProductsByGroupAndNameWithHeadersAndPagesOnScroll() {
        signIn("ana", "ana.2024");
        download();
        ProductsActivity activity = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_products);
        waitUntil(() -> list.getChildCount() > 0);
        // The first pages fill the screen; not all of the 12 products (under 5 group headers) are there yet.
        assertTrue(list.getAdapter().getItemCount() < 17);
        View first = list.getChildAt(1);
        assertEquals("P003", text(first, R.id.tv_code));
        assertNotEquals(0, ((ColorDrawable) first.findViewById(R.id.iv_color).getBackground()).getColor());
        assertEquals(View.GONE, first.findViewById(R.id.tv_price).getVisibility());

        waitUntil(() -> {
            list.scrollBy(0, 1000);
            return list.getAdapter().getItemCount() == 17;
        });
        assertEquals(List.of("# Alimentos", "P003 Aceite vegetal 1L UND 45", "P002 Arroz blanco 1kg UND 120",
                "P004 Azúcar refinada 1kg UND 60", "P001 Harina de maíz 1kg UND 80", "P010 Pasta larga 1kg UND 90",
                "# Bebidas", "P005 Café molido 500g UND 30", "P006 Jugo de naranja 1L UND 24",
                "# Charcutería", "P012 Jamón de pierna KG 8", "P011 Queso blanco KG 12",
                "# Higiene", "P009 Papel higiénico 4u PAQ 70",
                "# Limpieza", "P008 Detergente en polvo 1kg UND 35", "P007 Jabón en barra 3u PAQ 50"), rows(list));
    }

    @Test
    public void searchesByCodeOrName() {
        signIn("ana", "ana.2024");
        download();
        ProductsActivity activity = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_products);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);

        type(activity, "P01");
        waitUntil(() -> rows(list).size() == 5);
        assertEquals(List.of("# Alimentos", "P010 Pasta larga 1kg UND 90",
                "# Charcutería", "P012 Jamón de pierna KG 8", "P011 Queso blanco KG 12"), rows(list));

        type(activity, "ja");
        waitUntil(() -> rows(list).size() == 6);
        assertEquals(List.of("# Bebidas", "P006 Jugo de naranja 1L UND 24", "# Charcutería", "P012 Jamón de pierna KG 8",
                "# Limpieza", "P007 Jabón en barra 3u PAQ 50"), rows(list));
    }

    /** Types into the search field of the action bar, as the user does. */
    static void type(ProductsActivity activity, String query) {
        SearchView search = activity.findViewById(R.id.action_search);
        search.setQuery(query, false);
    }

    /**
     * What the list's rows show, one line a row ("# group" for a header, else code, name, unit and stock), each
     * row bound by the screen's own adapter as the list binds it when it scrolls there.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            if (row.findViewById(R.id.item_header).getVisibility() == View.VISIBLE) {
                rows.add("# " + text(row, R.id.item_header_text));
            } else {
                rows.add(text(row, R.id.tv_code) + " " + text(row, R.id.tv_description) + " "
                        + text(row, R.id.tv_unit) + " " + text(row, R.id.tv_quantity));
            }
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
