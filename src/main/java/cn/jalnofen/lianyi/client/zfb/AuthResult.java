/*
 * Turns the raw authorization map into three fields. resultStatus is read directly from the map,
 * while result_code and auth_code are pulled from the key=value pairs of its result string.
 */
package cn.jalnofen.lianyi.client.zfb;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus 取自 Map，result_code 和 auth_code 取自 result 串 (k=v&k=v)
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 为 true 时去掉值两边的引号 ("200" -> 200)
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            // Without a result string only resultStatus is set, and both codes stay null.
            return;
        }
        for (String pair : result.split("&")) {
            // The pair is split at its first '=', so a value that contains '=' is kept whole.
            // Pairs with no '=' are skipped.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // Only a value at least two characters long with a quote at each end loses its quotes;
            // a lone quote character is kept as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Other keys are ignored, and a key that appears twice keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
