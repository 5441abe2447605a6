-- Tables that the program's SQL uses and no entity declares.

-- Regions (country, province, city, area, street) behind the dictionary's region pages.
CREATE TABLE IF NOT EXISTS dz_country (id varchar(64) PRIMARY KEY, country_code varchar(32), country_name varchar(255));
CREATE TABLE IF NOT EXISTS dz_provinces (id varchar(64) PRIMARY KEY, country_code varchar(32), province_code varchar(32), province_name varchar(255));
CREATE TABLE IF NOT EXISTS dz_cities (id varchar(64) PRIMARY KEY, province_code varchar(32), city_code varchar(32), city_name varchar(255));
CREATE TABLE IF NOT EXISTS dz_areas (id varchar(64) PRIMARY KEY, city_code varchar(32), areas_code varchar(32), areas_name varchar(255));
CREATE TABLE IF NOT EXISTS dz_streets (id varchar(64) PRIMARY KEY, areas_code varchar(32), streets_code varchar(32), streets_name varchar(255));
-- The contract-lock personal info list filters on the creating account, a column its entity does not map
ALTER TABLE sale_cl_personal_info ADD COLUMN IF NOT EXISTS create_account varchar(255);
