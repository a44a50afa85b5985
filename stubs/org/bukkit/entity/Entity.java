package org.bukkit.entity;

/** Stand-in for a server entity: a name and a type. */
public class Entity {
    protected String name;
    protected EntityType type;

    public Entity(String name, EntityType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public EntityType getType() {
        return type;
    }
}
