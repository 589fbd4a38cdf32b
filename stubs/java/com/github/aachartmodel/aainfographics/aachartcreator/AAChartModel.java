// Stand-in for AAChartCore (not served by any registry): a chart description built by chained calls; nothing renders it.
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AAChartModel {
    private AAChartType chartType;
    private String title;
    private String subtitle;
    private Boolean tooltipEnabled;
    private String tooltipValueSuffix;
    private Object backgroundColor;
    private Boolean dataLabelsEnabled;
    private String[] categories;
    private Boolean legendEnabled;
    private String axesTextColor;
    private AAChartAnimationType animationType;
    private Integer animationDuration;
    private Boolean yAxisVisible;
    private Float yAxisGridLineWidth;
    private Object[] colorsTheme;
    private AAChartStackingType stacking;
    private String yAxisTitle;
    private Boolean xAxisVisible;
    private Object[] series;

    public AAChartModel chartType(AAChartType chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean tooltipEnabled) {
        this.tooltipEnabled = tooltipEnabled;
        return this;
    }

    public AAChartModel tooltipValueSuffix(String tooltipValueSuffix) {
        this.tooltipValueSuffix = tooltipValueSuffix;
        return this;
    }

    public AAChartModel backgroundColor(Object backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel axesTextColor(String axesTextColor) {
        this.axesTextColor = axesTextColor;
        return this;
    }

    public AAChartModel animationType(AAChartAnimationType animationType) {
        this.animationType = animationType;
        return this;
    }

    public AAChartModel animationDuration(Integer animationDuration) {
        this.animationDuration = animationDuration;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean yAxisVisible) {
        this.yAxisVisible = yAxisVisible;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel colorsTheme(Object[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel stacking(AAChartStackingType stacking) {
        this.stacking = stacking;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel xAxisVisible(Boolean xAxisVisible) {
        this.xAxisVisible = xAxisVisible;
        return this;
    }

    /** The series are AASeriesElement objects. */
    public AAChartModel series(Object[] series) {
        this.series = series;
        return this;
    }

    public AAChartType getChartType() {
        return chartType;
    }

    public String[] getCategories() {
        return categories;
    }

    public Object[] getSeries() {
        return series;
    }
}
