AND NOT EXISTS (
    SELECT 1 FROM ods_sap_prd_s611 inner_s611
    INNER JOIN mm ON mm.matnr = inner_s611.matnr AND mm.charg = inner_s611.charg
    WHERE inner_s611.werks = s611.werks AND inner_s611.wempf = s611.werks
    ${SQL_SPECIAL_COMPANY_INNER}
)
