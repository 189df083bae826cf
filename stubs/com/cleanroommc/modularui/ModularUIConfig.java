// Stand-in.
package com.cleanroommc.modularui;

public final class ModularUIConfig {
    public static boolean guiDebugMode;

    private ModularUIConfig() {
    }
}
