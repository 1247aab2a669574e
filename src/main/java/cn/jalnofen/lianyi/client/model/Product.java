package cn.jalnofen.lianyi.client.model;

import java.io.Serializable;

/**
 * This type is empty and Serializable, so its instances carry no data at all.
 */
public class Product implements Serializable {

}
