/*
 * A Processing sketch in a 700x500 window where syringe, fries and virus images fall from the top
 * and wrap back up when they pass the bottom edge. setup loads the background and creates 2
 * syringes, 5 fries and 15 viruses. draw repaints the background, draws the bar, then draws and
 * moves each object every frame. Clicking within 50 pixels of an object moves it back above the
 * window and changes score, and the bar width at the top grows or shrinks by the current score.
 */
import processing.core.PApplet;
import processing.core.PImage;

public class jeu extends PApplet {

    Seringue[] se;
    int value = 0;
    int compteur = 0;
    int caseRemplie = 0;
    int d;
    int score = 0;
    int largeur = 0;
    boolean gameO = false;
    PImage backgrounde;
    Fritte[] fr;
    Virus[] vi;

    public void setup() {

        background(255);

        backgrounde = loadImage("unnamed.png");
        // Resized to the window size set in settings, because background(PImage) in draw needs an
        // image of the same size as the window.
        backgrounde.resize(width, height);
        image(backgrounde, 0, 0);
        // Création d'un objet et donc instanciation avec leurs coordonnées
        se = new Seringue[2];
        for (int i = 0; i < se.length; i++) {
            // random excludes its upper bound, so the starting speed is 1 to 5 pixels per frame;
            // fries and viruses get 2 to 4.
            se[i] = new Seringue(PApplet.parseInt(random(1, 6)));
        }

        fr = new Fritte[5];
        for (int i = 0; i < fr.length; i++) {
            fr[i] = new Fritte(PApplet.parseInt(random(2, 5)));
        }

        vi = new Virus[15];
        for (int i = 0; i < vi.length; i++) {
            vi[i] = new Virus(PApplet.parseInt(random(2, 5)));
        }
    }

    public void draw() {
        background(backgrounde);

        // The bar is drawn before the clamps below run, so an out-of-range width shows for one
        // frame before being limited.
        rect(10, 10, largeur, 5);
        if (largeur <= 0)
            largeur = 0;
        if (largeur >= 690)
            largeur = 680;
        if (score <= 0)
            score = 0;
        // Reaching 690 or more snaps the value back to 680, not to 690.
        if (score >= 690)
            score = 680;

        for (int i = 0; i < se.length; i++) {
            if (se[i] != null)
            {

                se[i].dessiner(); // dessiner un marqueur
                se[i].deplacer();
            }
        }
        for (int i = 0; i < fr.length; i++) {
            if (fr[i] != null)
            {

                fr[i].dessiner(); // dessiner un marqueur
                fr[i].deplacer();
            }
        }
        for (int i = 0; i < vi.length; i++) {
            if (vi[i] != null)
            {

                vi[i].dessiner(); // dessiner un marqueur
                vi[i].deplacer();
            }
        }
        compteur++;
    }

    public void mousePressed() {

        for (int i = 0; i < se.length; i++) {
            // Distance is measured from PX,PY, which is the image's top-left corner with
            // Processing's default image mode.
            d = PApplet.parseInt(dist(se[i].PX, se[i].PY, mouseX, mouseY));
            if (d < 50) {
                // A hit object is sent to -500 rather than removed, so it falls back into view
                // later.
                se[i].PY = -500;
                score += 20;
                // Width grows by the running score, not by the points just won: two syringe hits
                // give score 20 then 40, and width 20 then 60.
                largeur += score;

            }
        }
        for (int i = 0; i < fr.length; i++) {
            d = PApplet.parseInt(dist(fr[i].PX, fr[i].PY, mouseX, mouseY));
            if (d < 50) {
                fr[i].PY = -500;

                score += 5;
                largeur += score;

            }
        }
        for (int i = 0; i < vi.length; i++) {
            d = PApplet.parseInt(dist(vi[i].PX, vi[i].PY, mouseX, mouseY));
            if (d < 50) {
                vi[i].PY = -500;

                score -= 40;
                // After a 20-point score, a virus hit makes score -20 and reduces the width by 20;
                // the next draw resets the negative score to 0.
                largeur += score;

            }
        }
    }

    class Fritte {
        int PX, PY, vitesse;
        PImage fritte;

        Fritte(int tempVit) {

            fritte = loadImage("fritte.png");
            // Position X = aléatoire entre 0 et 690
            PX = PApplet.parseInt(random(0, 690));
            PY = 0;
            // vitesse basée sur la vitesse spécifié à la construction de l'objet
            vitesse = tempVit;
        }

        public void dessiner() {

            image(fritte, PX, PY);
        }

        public void deplacer() {
            // The speed is added twice, so fries move 2 times vitesse pixels per frame.
            PY += vitesse;
            PY += vitesse;
            if (PY >= 500) {
                // Past the bottom edge, each object restarts just above the top with a new column
                // and a speed of 1 to 5.
                PY = -10;
                PX = PApplet.parseInt(random(0, 690));
                vitesse = PApplet.parseInt(random(1, 6));
            }
        }
    }

    class Seringue {
        int PX, PY, vitesse;
        PImage seringue;

        Seringue(int tempVit) {

            seringue = loadImage("seringue.png");
            // Position X = aléatoire entre 0 et 700
            PX = PApplet.parseInt(random(0, 700));
            // Starting at -500 delays the first appearance by up to 500 divided by speed frames,
            // unlike fries, which start at 0.
            PY = -500;
            // vitesse basée sur la vitesse spécifié à la construction de l'objet
            vitesse = tempVit;
        }

        public void dessiner() {

            image(seringue, PX, PY);
        }

        public void deplacer() {
            PY += vitesse;
            if (PY >= 500) {
                PY = -10;
                PX = PApplet.parseInt(random(0, 700));
                vitesse = PApplet.parseInt(random(1, 6));
            }
        }
    }

    class Virus {
        int PX, PY, vitesse;
        PImage virus;

        Virus(int tempVit) {

            virus = loadImage("virus.png");
            // Position X = aléatoire entre 0 et 690
            PX = PApplet.parseInt(random(0, 690));
            PY = -500;
            // vitesse basée sur la vitesse spécifié à la construction de l'objet
            vitesse = tempVit;
        }

        public void dessiner() {

            image(virus, PX, PY);
        }

        public void deplacer() {
            PY += vitesse;
            if (PY >= 500) {
                PY = -10;
                PX = PApplet.parseInt(random(0, 690));
                vitesse = PApplet.parseInt(random(1, 6));
            }
        }
    }

    public void settings() { size(700, 500); }

    static public void main(String[] passedArgs) {
        // PApplet.main starts the sketch by class name, so this string must match the class name.
        String[] appletArgs = new String[] { "jeu" };
        if (passedArgs != null) {
            PApplet.main(concat(appletArgs, passedArgs));
        } else {
            PApplet.main(appletArgs);
        }
    }
}
