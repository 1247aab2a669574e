/*
 * Holds one shared string constant, "first_open", for use across the app.
 */
package cn.jalnofen.lianyi.client.activity.global;

/**
 * 常量类
 * 
 */
public class AppConstants
{
	public static final String FIRST_OPEN = "first_open";
}
