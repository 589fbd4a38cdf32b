// Stand-in for AAChartCore (not served by any registry): a view that keeps the last chart model it was given and draws nothing.
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AAChartView extends View {
    private AAChartModel chartModel;
    private boolean clearBackgroundColor;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        // Only stores the model; AAChartCore's own view renders the chart here.
        this.chartModel = chartModel;
    }

    /** The last model drawn, or null before the first draw. */
    public AAChartModel getChartModel() {
        return chartModel;
    }

    // Kotlin reads these as the property isClearBackgroundColor, and still allows setClearBackgroundColor(true).
    public boolean isClearBackgroundColor() {
        return clearBackgroundColor;
    }

    public void setClearBackgroundColor(boolean clearBackgroundColor) {
        this.clearBackgroundColor = clearBackgroundColor;
    }
}
