/*
 * Compound view that inflates view_movie_compact_list into itself and exposes its horizontal
 * RecyclerView, title and view-all button. Callers supply the adapter and the button listener. The
 * title comes from the titleText XML attribute or from setTitle.
 */
package com.zenvelio.iptv.front.vod.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelio.iptv.R;

public class MovieCompactListView extends ConstraintLayout {

    public final Button viewAllButton;
    public final RecyclerView compactList;

    public MovieCompactListView(Context context) {
        super(context);

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_movie_compact_list, this, true);

        viewAllButton = findViewById(R.id.vod_compact_view_all);
        compactList = findViewById(R.id.vod_compact_list);

        // Horizontal and not reversed, so items run left to right in a single row.
        compactList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Only this code-only constructor sets this background; the XML constructor keeps whatever
        // background the layout gives the list.
        compactList.setBackground(ContextCompat.getDrawable(context, R.drawable.login_background));
    }

    public MovieCompactListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_movie_compact_list, this, true);

        viewAllButton = findViewById(R.id.vod_compact_view_all);
        compactList = findViewById(R.id.vod_compact_list);

        compactList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Reads titleText from the MovieCompactListView styleable; if the attribute is absent,
        // getString returns null and the title shows empty.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MovieCompactListView, 0, 0);

        String titleText = ta.getString(R.styleable.MovieCompactListView_titleText);

        TextView title = findViewById(R.id.vod_compact_title);

        title.setText(titleText);

        // The TypedArray must be recycled after reading so the shared instance can be reused.
        ta.recycle();
    }

    public void hideViewAllButton() {
        // INVISIBLE keeps the button's space in the layout, so nothing around it shifts.
        viewAllButton.setVisibility(View.INVISIBLE);
    }

    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return compactList.getAdapter();
    }

    public void setRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        compactList.setAdapter(adapter);
    }

    public void setTitle(String title) {
        // Looked up on each call rather than cached; the null check skips the call when the layout
        // has no title view.
        TextView t = findViewById(R.id.vod_compact_title);
        if(t != null) {
            t.setText(title);
        }
    }

    public void setViewAllButtonOnClickListener(OnClickListener listener) {
        viewAllButton.setOnClickListener(listener);
    }
}
