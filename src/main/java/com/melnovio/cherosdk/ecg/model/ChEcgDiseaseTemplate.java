package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Beat templates grouped by disease type, handed to the analysis to group later beats.
 */
public class ChEcgDiseaseTemplate implements ChNoProguard {
    public TemplateData[] templateData;

    public static class TemplateData implements ChNoProguard {
        public int type;
        public TemplateItem[] items;
    }

    public static class TemplateItem implements ChNoProguard {
        public int type;
        public int index;
        public int[] data;
    }
}
