/*
 * Carries the member shop discount rates in a nested data object, one double per grade, with
 * getters only.
 */
package cn.jalnofen.lianyi.client.bean;

import com.joey.library.Entity.BaseResponseBean;

/**
 * 会员商城折扣率: value1..value3 for VIP grades 1..3
 */
public class ShopVipDiscountBean extends BaseResponseBean {
    private Discount data;

    public Discount getData() {
        return data;
    }

    public class Discount {
        /**
         * A rate that is never set reads as 0.0, the double default, not as "no discount".
         */
        private double value1;
        private double value2;
        private double value3;

        public double getValue1() {
            return value1;
        }

        public double getValue2() {
            return value2;
        }

        public double getValue3() {
            return value3;
        }
    }
}
