// Stand-in for IndefinitePagerIndicator (com.ryanjeffreybrooks:indefinitepagerindicator): dots for a RecyclerView's items, no XML attributes.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one dot per item of the attached RecyclerView, the item nearest the list's centre in a
 * darker colour. Long lists show a window of {@link #MAX_DOTS} dots that moves with the current
 * item. The adapter is read at draw time, so it may be set after attaching.
 */
public class IndefinitePagerIndicator extends View {

    private static final int MAX_DOTS = 5;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;
    private RecyclerView recyclerView;

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotSpacing = 16 * density;
        dotPaint.setColor(Color.LTGRAY);
        selectedDotPaint.setColor(Color.DKGRAY);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Also called after each layout that changes the items, so new data redraws the dots.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (MAX_DOTS * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (4 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        int current = currentPosition();
        int shown = Math.min(count, MAX_DOTS);
        int first = Math.max(0, Math.min(current - shown / 2, count - shown));

        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (shown - 1) * dotSpacing) / 2f;
        for (int i = 0; i < shown; i++) {
            canvas.drawCircle(startX + i * dotSpacing, centerY, dotRadius,
                    first + i == current ? selectedDotPaint : dotPaint);
        }
    }

    /**
     * Adapter position of the child whose centre is nearest the RecyclerView's centre (0 when no
     * child is laid out yet).
     */
    private int currentPosition() {
        float listCenterX = recyclerView.getWidth() / 2f;
        float listCenterY = recyclerView.getHeight() / 2f;
        int position = 0;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float dx = (child.getLeft() + child.getRight()) / 2f - listCenterX;
            float dy = (child.getTop() + child.getBottom()) / 2f - listCenterY;
            float distance = dx * dx + dy * dy;
            int childPosition = recyclerView.getChildAdapterPosition(child);
            if (distance < nearest && childPosition != RecyclerView.NO_POSITION) {
                nearest = distance;
                position = childPosition;
            }
        }
        return position;
    }
}
