/*
 * Maps encryption type codes "0" to "5" (none, DES, 3DES, AES, RSA, DSA) to constants through a
 * code-keyed map built once when the enum loads, for lookup by of.
 */
package com.selbelor.modules.barcode.enumerate;

import com.selbelor.common.util.AssertI18nUtil;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum EncryptionTypeEnum {

    NO("0", "加密类型-不加密"),

    DES("1", "加密类型-DES加密"),

    THREE_DES("2", "加密类型-3DES加密"),

    AES("3", "加密类型-AES加密"),

    RSA("4", "加密类型-RSA加密"),

    DSA("5", "加密类型-DSA加密");

    private final String value;

    private final String desc;

    private static final Map<String, EncryptionTypeEnum> enumMap;

    static {
        enumMap = Stream.of(values())
                        .collect(Collectors.toMap(EncryptionTypeEnum::value, e -> e));
    }

    public String value() {
        return value;
    }

    EncryptionTypeEnum(final String value, final String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Matching is exact on the string: "2" gives THREE_DES, while "02" or " 2" finds nothing and
     * the assertion sees a null result.
     */
    public static EncryptionTypeEnum of(String value) {
        EncryptionTypeEnum typeEnum = enumMap.get(value);
        AssertI18nUtil.isTrue(typeEnum == null, I18nBarCodeEnum.ENCRYPTION_TYPE_NOT_FOUND);
        return typeEnum;
    }
}
