package com.selbelor;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatusAspect;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The tender project core: the subpackage status check of the tender routes.
 */
class TenderCoreTest extends SrmTestSupport {

    /**
     * The aspect reads this annotation through the mocked signature. The body never runs, because
     * proceed() is mocked.
     */
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    void notWhenEnded() {
    }

    @Test
    void subpackageStatusCheckRefusesAListedStatusOnly() throws Throwable {
        ValidatedTenderStatusAspect aspect = SpringContextUtils.getBean(ValidatedTenderStatusAspect.class);
        MethodSignature signature = Mockito.mock(MethodSignature.class);
        // The aspect takes the listed statuses from the method the signature returns, so this must
        // be the annotated method above.
        Mockito.when(signature.getMethod()).thenReturn(TenderCoreTest.class.getDeclaredMethod("notWhenEnded"));
        ProceedingJoinPoint point = Mockito.mock(ProceedingJoinPoint.class);
        Mockito.when(point.getSignature()).thenReturn(signature);
        Mockito.when(point.proceed()).thenReturn("ran");
        PurchaseTenderProjectSubpackageInfo subpackageInfo = new PurchaseTenderProjectSubpackageInfo();
        // The subpackage lives in a shared context. The finally clears it even when an assertion
        // fails, so the status cannot reach later tests.
        try {
            subpackageInfo.setStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED.getValue());
            TenderFlagInjectionContext.setSubpackageInfo(subpackageInfo);
            assertThatThrownBy(() -> aspect.around(point)).isInstanceOf(ELSBootException.class);

            // Only the status changes here. A status not listed on the annotation lets the call
            // proceed and hand back its result.
            subpackageInfo.setStatus(TenderProjectSubpackageStatusEnum.ENABLED.getValue());
            assertThat(aspect.around(point)).isEqualTo("ran");
        } finally {
            TenderFlagInjectionContext.clear();
        }
    }
}
