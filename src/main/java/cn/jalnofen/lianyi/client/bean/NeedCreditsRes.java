/*
 * Carries the result of a credit check in a response: an enough flag and three counts named for
 * the shortfall, the user's credits and the item's credits.
 */
package cn.jalnofen.lianyi.client.bean;

import com.joey.library.Entity.BaseResponseBean;

/**
 * 所需积分
 */
public class NeedCreditsRes extends BaseResponseBean {
	NeedCredits data;

	public NeedCredits getData() {
		return data;
	}

	public void setData(NeedCredits data) {
		this.data = data;
	}

	public class NeedCredits{

		private boolean enough;

		public boolean isEnough() {
			return enough;
		}

		public void setEnough(boolean enough) {
			this.enough = enough;
		}

		private int shortCredit;

		public int getShortCredit() {
			return shortCredit;
		}

		public void setShortCredit(int shortCredit) {
			this.shortCredit = shortCredit;
		}

		private int userCredit;

		public int getUserCredit() {
			return userCredit;
		}

		public void setUserCredit(int userCredit) {
			this.userCredit = userCredit;
		}

		/**
		 * itemCredit is declared below its accessors, which Java allows; nothing here computes
		 * enough or shortCredit from the other counts.
		 */
		public int getItemCredit() {
			return itemCredit;
		}

		public void setItemCredit(int itemCredit) {
			this.itemCredit = itemCredit;
		}

		private int itemCredit;

	}
}
