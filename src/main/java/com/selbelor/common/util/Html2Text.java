package com.selbelor.common.util;

import cn.hutool.http.HtmlUtil;

/**
 * 富文本转纯文本：去掉 HTML 标签并还原转义字符。
 */
public final class Html2Text {

    private Html2Text() {
    }

    public static String getContent(String html) {
        if (html == null) {
            return null;
        }
        // Tags are removed before unescaping, so escaped text such as &lt;b&gt; survives as the
        // literal "<b>".
        return HtmlUtil.unescape(HtmlUtil.cleanHtmlTag(html)).trim();
    }
}
