/*
 * Plain holder for a named category with a slug and a list of options, each option a label paired
 * with a value. Every field starts null, and the setters store what they are given, including the
 * list reference.
 */
package com.example.mylibrary.base.model;

import java.util.List;

public class Category {

    private String name;
    private String slug;
    private List<Option> options;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    /**
     * Nested label and value pair held in a category's option list.
     */
    public static class Option {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
