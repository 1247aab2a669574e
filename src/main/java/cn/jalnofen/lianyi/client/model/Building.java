package cn.jalnofen.lianyi.client.model;

/**
 * An item of the list that NetAPI.getBuilding gives; no screen reads its fields.
 */
public class Building {
}
