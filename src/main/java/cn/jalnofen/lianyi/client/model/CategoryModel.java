package cn.jalnofen.lianyi.client.model;

/**
 * A category of a home page's grid (videos, music, cartoons, goods).
 */
public class CategoryModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
