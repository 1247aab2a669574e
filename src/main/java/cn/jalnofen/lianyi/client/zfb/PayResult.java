/*
 * Copies resultStatus and result from the raw payment map; a field is null when its key is absent.
 */
package cn.jalnofen.lianyi.client.zfb;

import java.util.Map;

/**
 * 支付宝支付结果 (PayTask.payV2 返回的 Map)
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
