-- Version 41: the destination of a pack list, and the weather forecast for it.
ALTER TABLE packList ADD COLUMN location TEXT;
ALTER TABLE packList ADD COLUMN latitude REAL;
ALTER TABLE packList ADD COLUMN longitude REAL;
CREATE TABLE forecast (
    uuid TEXT PRIMARY KEY ON CONFLICT REPLACE,
    pack_list_uuid TEXT,
    dt TEXT,
    day TEXT,
    night TEXT,
    description TEXT,
    icon TEXT
);
