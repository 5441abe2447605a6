package com.selbelor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import java.util.TimeZone;

/**
 * Start of the supplier-relationship platform: one process that holds every module.
 */
@SpringBootApplication(scanBasePackages = "com.selbelor")
@MapperScan("com.selbelor.**.mapper")
public class SrmApplication {

    static {
        // The program's dates name GMT+8 (their JSON form): it takes days from them and stores them in that zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    /**
     * The static block runs before main, so the default zone is set before Spring starts and
     * before any date code runs.
     */
    public static void main(String[] args) {
        SpringApplication.run(SrmApplication.class, args);
    }
}
