package cn.jalnofen.lianyi.client.model;

/**
 * An item of the list that NetAPI.getAllSupportCity gives; no screen reads its fields.
 */
public class City {
}
