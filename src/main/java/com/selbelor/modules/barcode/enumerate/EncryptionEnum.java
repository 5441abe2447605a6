/*
 * Binds each supported EncryptionTypeEnum to one IEncryption implementation and resolves it from
 * either a type constant or its string code. A static map built when the enum loads makes each
 * lookup a single get. The instance created with each constant is the same object handed to every
 * caller. RSA and DSA have no constant here, so resolving them finds no implementation.
 */
package com.selbelor.modules.barcode.enumerate;

import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.modules.barcode.encryption.AES;
import com.selbelor.modules.barcode.encryption.DES;
import com.selbelor.modules.barcode.encryption.NoEncryption;
import com.selbelor.modules.barcode.encryption.ThreeDES;
import com.selbelor.modules.barcode.encryption.base.IEncryption;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum EncryptionEnum {

    NO_ENCRYPTION(EncryptionTypeEnum.NO, new NoEncryption()),

    DES(EncryptionTypeEnum.DES, new DES()),

    THREE_DES(EncryptionTypeEnum.THREE_DES, new ThreeDES()),

    AES(EncryptionTypeEnum.AES, new AES());

    private final EncryptionTypeEnum typeEnum;

    private final IEncryption encryption;

    private static final Map<EncryptionTypeEnum, IEncryption> enumMap;

    static {
        // Runs after all constants exist; toMap throws IllegalStateException on a repeated key, so
        // each type may be bound only once.
        enumMap = Stream.of(values())
                        .collect(Collectors.toMap(EncryptionEnum::typeEnum, EncryptionEnum::encryption));
    }

    public EncryptionTypeEnum typeEnum() {
        return typeEnum;
    }

    public IEncryption encryption() {
        return encryption;
    }

    EncryptionEnum(EncryptionTypeEnum typeEnum, IEncryption encryption) {
        this.typeEnum = typeEnum;
        this.encryption = encryption;
    }

    public static IEncryption of(String encryptionType) {
        return of(EncryptionTypeEnum.of(encryptionType));
    }

    public static IEncryption of(EncryptionTypeEnum typeEnum) {
        IEncryption encryption = enumMap.get(typeEnum);
        AssertI18nUtil.isTrue(encryption == null, I18nBarCodeEnum.ENCRYPTION_TYPE_NOT_FOUND);
        return encryption;
    }
}
