/*
 * Holds the shop visit reply; unlike the other beans it does not extend BaseResponseBean, so data
 * is its only field.
 */
package cn.jalnofen.lianyi.client.bean;

import cn.jalnofen.lianyi.client.model.Banner;

import java.util.List;

/**
 * shopAction!visit.action: {"data":{"banners":[...]}}
 */
public class ShopBean {
    private ShopData data;

    public ShopData getData() {
        return data;
    }

    public class ShopData {
        private List<Banner> banners;

        public List<Banner> getBanners() {
            return banners;
        }
    }
}
