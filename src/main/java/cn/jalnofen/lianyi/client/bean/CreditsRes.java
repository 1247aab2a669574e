/*
 * Carries a user's credit figures in a response: the data object holds a credit count, a discount
 * credit count and a discount rate, each behind a plain getter and setter.
 */
package cn.jalnofen.lianyi.client.bean;

import com.joey.library.Entity.BaseResponseBean;

/**
 * 用户积分
 *
 */
public class CreditsRes extends BaseResponseBean {
    Credits data;

    public Credits getData() {
        return data;
    }

    public void setData(Credits data) {
        this.data = data;
    }

    public class Credits {
        private int credits;

        public int getCredits() {
            return credits;
        }

        public void setCredits(int credits) {
            this.credits = credits;
        }

        private int discountCredits;

        public void setDiscountCredits(int discountCredits) {
            this.discountCredits = discountCredits;
        }

        public int getDiscountCredits() {
            return discountCredits;
        }


        /**
         * Stored as a double with no range check; no method here derives it from the two credit
         * counts or applies it to them.
         */
        private double discountRate;

        public void setDiscountRate(double discountRate) {
            this.discountRate = discountRate;
        }

        public double getDiscountRate() {
            return discountRate;
        }
    }

}
