-- Version 40: the old tables are kept as *_old for the import, and the new uuid-keyed tables are
-- created. excluded (categories taken off a list) exists only in some old installs.
CREATE TABLE IF NOT EXISTS excluded (
    id INTEGER PRIMARY KEY,
    packID INTEGER,
    objID INTEGER,
    objType TEXT,
    parentID TEXT
);
ALTER TABLE category RENAME TO category_old;
ALTER TABLE items RENAME TO items_old;
ALTER TABLE listitems RENAME TO listitems_old;
ALTER TABLE packlist RENAME TO packlist_old;
ALTER TABLE excluded RENAME TO excluded_old;
CREATE TABLE category (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    name TEXT,
    orig_name TEXT,
    image TEXT
);
CREATE TABLE categoryItem (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    category_uuid TEXT,
    name TEXT,
    orig_name TEXT,
    image TEXT,
    comment TEXT
);
CREATE TABLE packList (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    name TEXT,
    departure_date INTEGER,
    arrival_date INTEGER,
    modified_date INTEGER
);
CREATE TABLE userCategory (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    category_uuid TEXT,
    name TEXT,
    orig_name TEXT,
    image TEXT,
    pack_list_uuid TEXT
);
CREATE TABLE userCategoryItem (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    user_category_uuid TEXT,
    category_item_uuid TEXT,
    name TEXT,
    orig_name TEXT,
    image TEXT,
    count INTEGER DEFAULT 0,
    shoplist INTEGER DEFAULT 0,
    check_shoplist INTEGER DEFAULT 0,
    comment TEXT,
    packed INTEGER DEFAULT 0,
    check_packed INTEGER DEFAULT 0
);
CREATE TABLE translation (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    key TEXT,
    value TEXT,
    locale TEXT
);
CREATE TABLE wizard (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    category_item_uuid TEXT,
    business INTEGER DEFAULT 0,
    summer_rest INTEGER DEFAULT 0,
    winter_rest INTEGER DEFAULT 0,
    hike INTEGER DEFAULT 0,
    picnic INTEGER DEFAULT 0,
    man INTEGER DEFAULT 0,
    woman INTEGER DEFAULT 0,
    kinds INTEGER DEFAULT 0,
    must_have INTEGER DEFAULT 0,
    wet INTEGER DEFAULT 0,
    cold INTEGER DEFAULT 0,
    average INTEGER DEFAULT 0,
    heat INTEGER DEFAULT 0
);
CREATE INDEX translation_key ON translation (key, locale);
CREATE INDEX categoryItem_category ON categoryItem (category_uuid);
CREATE INDEX userCategory_pack_list ON userCategory (pack_list_uuid);
CREATE INDEX userCategoryItem_user_category ON userCategoryItem (user_category_uuid);
