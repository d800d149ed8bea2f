/*
 * Shows the about page through HelpScreen's page drawing, back button and back-key handling.
 */
package com.game.edstudio.letsplayholi;

/**
 *
 * About screen of the game: the help screen's layout with its own page.
 *
 */
public class AboutScreen extends HelpScreen {

    public AboutScreen(HoliGame game) {
        super(game, "data/about page.png");
    }
}
