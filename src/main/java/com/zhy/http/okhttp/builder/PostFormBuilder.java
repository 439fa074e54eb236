/*
 * Fluent builder for a form POST: collects url, tag, params, headers, id and any number of files,
 * and build passes all of them to PostFormRequest, which makes the request. FileInput pairs a form
 * field name with an upload file name and the file itself.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A POST of form fields, or a multipart form when files are added.
 */
public class PostFormBuilder {
    private String url;
    private Object tag;
    private Map<String, String> params;
    private Map<String, String> headers;
    private int id;
    /**
     * Final and never null, so PostFormRequest gets an empty list when no file was added; files
     * keep the order of addFile calls, and a repeated name adds another entry.
     */
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        // Stores the caller's map itself, so changes to it before build show up in the request.
        this.params = params;
        return this;
    }

    public PostFormBuilder addHeader(String key, String value) {
        // Created on the first addHeader; a repeated key replaces the earlier value.
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    public PostFormBuilder id(int id) {
        this.id = id;
        return this;
    }

    public RequestCall build() {
        return new PostFormRequest(url, tag, params, headers, files, id).build();
    }

    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String name, String filename, File file) {
            // The constructor's name parameter is stored as key, the form field name.
            this.key = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
