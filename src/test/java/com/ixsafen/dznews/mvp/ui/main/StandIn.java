package com.ixsafen.dznews.mvp.ui.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * What the backend stand-in's data files hold, for checking what a screen shows against them.
 */
public final class StandIn {

    private static final String DATA = "stubs/server/data/";

    private StandIn() {
    }

    /** The titles of the contents the data puts in a column, in file order (the server's order). */
    public static List<String> titlesOf(long columnId) {
        List<String> titles = new ArrayList<>();
        for (JsonElement element : read("contents.json").getAsJsonArray()) {
            JsonObject content = element.getAsJsonObject();
            for (JsonElement column : content.getAsJsonArray("Columns")) {
                if (column.getAsLong() == columnId) {
                    titles.add(content.get("Title").getAsString());
                }
            }
        }
        return titles;
    }

    /** The titles of a column's children (its services, tabs or sub-columns), in order. */
    public static List<String> childTitles(long columnId) {
        List<String> titles = new ArrayList<>();
        for (JsonElement child : column(columnId).getAsJsonArray("Children")) {
            titles.add(column(child.getAsLong()).get("Title").getAsString());
        }
        return titles;
    }

    public static JsonObject column(long id) {
        for (JsonElement element : read("columns.json").getAsJsonArray()) {
            if (element.getAsJsonObject().get("Id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("No column " + id + " in the stand-in's data");
    }

    private static JsonElement read(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(DATA + name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the stand-in's " + name, e);
        }
    }
}
