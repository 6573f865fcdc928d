-- Version 37 (old tables): a resource name per category and item in place of the resource id,
-- which is not stable across builds. 'resName' is the value for "no image". The shipped
-- categories get their icon's name back from their English name.
ALTER TABLE category ADD COLUMN resName TEXT DEFAULT 'resName';
ALTER TABLE items ADD COLUMN resName TEXT DEFAULT 'resName';
UPDATE category SET resName = 'catalog_preparation' WHERE name_en = 'Preparations';
UPDATE category SET resName = 'catalog_documents' WHERE name_en = 'Documents';
UPDATE category SET resName = 'catalog_money' WHERE name_en = 'Money';
UPDATE category SET resName = 'catalog_luggage' WHERE name_en = 'Luggage';
UPDATE category SET resName = 'catalog_clothes' WHERE name_en = 'Clothes';
UPDATE category SET resName = 'catalog_shoes' WHERE name_en = 'Shoes';
UPDATE category SET resName = 'catalog_hats' WHERE name_en = 'Hats and gloves';
UPDATE category SET resName = 'catalog_accessories' WHERE name_en = 'Accessories';
UPDATE category SET resName = 'catalog_hygiene' WHERE name_en = 'Hygiene';
UPDATE category SET resName = 'catalog_health' WHERE name_en = 'Medicine';
UPDATE category SET resName = 'catalog_gadgets' WHERE name_en = 'Electronics';
UPDATE category SET resName = 'catalog_food' WHERE name_en = 'Food';
UPDATE category SET resName = 'catalog_tableware' WHERE name_en = 'Tableware';
UPDATE category SET resName = 'catalog_sport' WHERE name_en = 'Sport and outdoors';
UPDATE category SET resName = 'catalog_child' WHERE name_en = 'Kids';
UPDATE category SET resName = 'catalog_before_leaving' WHERE name_en = 'Before leaving';
