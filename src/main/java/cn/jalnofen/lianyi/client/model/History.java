package cn.jalnofen.lianyi.client.model;

/**
 * An entry of HistoryListAdapter's search history; the adapter reads none of its fields.
 */
public class History {
}
