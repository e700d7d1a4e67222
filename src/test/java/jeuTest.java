/*
 * Tests start the jeu sketch once in a live Processing window, wait for it to draw, then stop its
 * loop so each test can place seringues, frittes and viruses by hand and drive deplacer,
 * mousePressed and single redraws directly. demarrer must finish before any test, and noLoop keeps
 * draw from moving objects between assertions. Before each test, ecarter zeroes score and largeur
 * and parks every object at y -2000.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import processing.core.PApplet;

/**
 * Lance le sketch comme PApplet.main("jeu") sous un écran (xvfb-run), puis arrête la boucle pour
 * placer les objets à la main.
 */
public class jeuTest {

    /**
     * One sketch is shared by all tests and created only in demarrer.
     */
    static jeu sketch;

    @BeforeClass
    public static void demarrer() throws Exception {
        sketch = new jeu();
        PApplet.runSketch(new String[] { "jeu" }, sketch);
        // Waiting for frame 2 means setup and at least one draw have finished before the loop
        // stops.
        attendreImage(2);
        sketch.noLoop();
        // Laisser finir la frame en cours
        Thread.sleep(300);
    }

    // Attend que draw() ait tourné jusqu'à la frame n
    static void attendreImage(int n) throws Exception {
        // A 30-second deadline makes the assertTrue fail the test instead of hanging if frameCount
        // never reaches n.
        long fin = System.currentTimeMillis() + 30000;
        while (sketch.frameCount < n) {
            assertTrue("draw() ne tourne pas", System.currentTimeMillis() < fin);
            Thread.sleep(10);
        }
    }

    static void uneImage() throws Exception {
        // Under noLoop, redraw asks for one draw; waiting for frameCount n + 1 blocks until it has
        // run.
        int n = sketch.frameCount;
        sketch.redraw();
        attendreImage(n + 1);
    }

    static void cliquer(int x, int y) {
        sketch.mouseX = x;
        sketch.mouseY = y;
        sketch.mousePressed();
    }

    @Before
    public void ecarter() {
        sketch.score = 0;
        sketch.largeur = 0;
        // Parking at y -2000 keeps objects far from every click point, so only the objects a test
        // places can be hit.
        for (jeu.Seringue s : sketch.se) { s.PX = 0; s.PY = -2000; }
        for (jeu.Fritte f : sketch.fr) { f.PX = 0; f.PY = -2000; }
        for (jeu.Virus v : sketch.vi) { v.PX = 0; v.PY = -2000; }
    }

    @Test
    public void demarrage() {
        assertEquals(700, sketch.width);
        assertEquals(500, sketch.height);
        assertEquals(2, sketch.se.length);
        assertEquals(5, sketch.fr.length);
        assertEquals(15, sketch.vi.length);
        for (jeu.Seringue s : sketch.se) assertTrue(s.seringue.width > 0);
        for (jeu.Fritte f : sketch.fr) assertTrue(f.fritte.width > 0);
        for (jeu.Virus v : sketch.vi) assertTrue(v.virus.width > 0);
    }

    @Test
    public void tomber() {
        jeu.Seringue s = sketch.se[0];
        jeu.Fritte f = sketch.fr[0];
        jeu.Virus v = sketch.vi[0];
        s.PY = f.PY = v.PY = 100;
        s.vitesse = f.vitesse = v.vitesse = 3;
        s.deplacer();
        f.deplacer();
        v.deplacer();
        assertEquals(103, s.PY);
        // At vitesse 3 the fritte goes from 100 to 106, so it moves twice its vitesse.
        assertEquals(106, f.PY);
        assertEquals(103, v.PY);

        // Passé y 500, chaque objet repart en haut
        s.PY = v.PY = 499;
        // The fritte starts at 497 because it steps 6: 497 + 6 = 503 and 499 + 3 = 502 both pass
        // 500.
        f.PY = 497;
        s.deplacer();
        f.deplacer();
        v.deplacer();
        assertEquals(-10, s.PY);
        assertEquals(-10, f.PY);
        assertEquals(-10, v.PY);
        assertTrue(s.vitesse >= 1 && s.vitesse <= 5);
    }

    @Test
    public void cliquer() {
        sketch.se[0].PX = 100; sketch.se[0].PY = 100;
        sketch.fr[0].PX = 300; sketch.fr[0].PY = 300;
        sketch.vi[0].PX = 500; sketch.vi[0].PY = 400;

        // À 49 px de la seringue : touchée
        cliquer(130, 139);
        assertEquals(20, sketch.score);
        assertEquals(20, sketch.largeur);
        assertEquals(-500, sketch.se[0].PY);

        cliquer(300, 300);
        // The fritte adds 5 to score but 25 to largeur; the virus then takes 40 from score and 15
        // from largeur.
        assertEquals(25, sketch.score);
        assertEquals(45, sketch.largeur);
        assertEquals(-500, sketch.fr[0].PY);

        cliquer(500, 400);
        assertEquals(-15, sketch.score);
        assertEquals(30, sketch.largeur);
        assertEquals(-500, sketch.vi[0].PY);

        // À 50 px de l'objet le plus proche : rien ne change
        sketch.vi[0].PY = 400;
        // At exactly 50 px nothing is hit, so a hit needs a distance strictly below 50.
        cliquer(550, 400);
        assertEquals(-15, sketch.score);
        assertEquals(30, sketch.largeur);
        assertEquals(400, sketch.vi[0].PY);
    }

    @Test
    public void barre() throws Exception {
        sketch.largeur = -30;
        sketch.score = -15;
        // One draw clamps largeur and score to 0 from below and, below, to 680 from above.
        uneImage();
        assertEquals(0, sketch.largeur);
        assertEquals(0, sketch.score);

        sketch.largeur = 690;
        sketch.score = 700;
        uneImage();
        assertEquals(680, sketch.largeur);
        assertEquals(680, sketch.score);
    }
}
